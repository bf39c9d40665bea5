/*
 * Sets Key's url field in an instance initializer, which runs after Key's constructor.
 */
package com.belvanix.tallyinenglish;

/**
 * The page viewer on worked example 3.
 */
public class Example3 extends Key {
    {
        url = "file:///android_asset/english/example3.html";
    }
}
