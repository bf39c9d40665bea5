/*
 * Sets Key's url field in an instance initializer, which runs after Key's constructor.
 */
package com.belvanix.tallyinenglish;

/**
 * The page viewer on part 5 of the GST course.
 */
public class Part5 extends Key {
    {
        url = "file:///android_asset/english/part5.html";
    }
}
