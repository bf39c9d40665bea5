/*
 * Sets Key's url field in an instance initializer, which runs after Key's constructor.
 */
package com.belvanix.tallyinenglish;

/**
 * The page viewer on part 3 of the GST course.
 */
public class Part3 extends Key {
    {
        url = "file:///android_asset/english/part3.html";
    }
}
