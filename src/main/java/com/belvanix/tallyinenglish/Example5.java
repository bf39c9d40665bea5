/*
 * Sets Key's url field in an instance initializer, which runs after Key's constructor.
 */
package com.belvanix.tallyinenglish;

/**
 * The page viewer on worked example 5.
 */
public class Example5 extends Key {
    {
        url = "file:///android_asset/english/example5.html";
    }
}
