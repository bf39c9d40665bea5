/*
 * Sets Key's url field in an instance initializer, which runs after Key's constructor.
 */
package com.belvanix.tallyinenglish;

/**
 * The page viewer on worked example 6.
 */
public class Example6 extends Key {
    {
        url = "file:///android_asset/english/example6.html";
    }
}
