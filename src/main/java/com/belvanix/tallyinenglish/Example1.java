/*
 * Sets Key's url field in an instance initializer, which runs after Key's constructor.
 */
package com.belvanix.tallyinenglish;

/**
 * The page viewer on worked example 1.
 */
public class Example1 extends Key {
    {
        url = "file:///android_asset/english/example1.html";
    }
}
