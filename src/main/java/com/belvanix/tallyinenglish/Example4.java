/*
 * Sets Key's url field in an instance initializer, which runs after Key's constructor.
 */
package com.belvanix.tallyinenglish;

/**
 * The page viewer on worked example 4.
 */
public class Example4 extends Key {
    {
        url = "file:///android_asset/english/example4.html";
    }
}
