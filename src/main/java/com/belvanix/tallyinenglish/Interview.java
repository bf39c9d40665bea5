/*
 * Sets Key's url field in an instance initializer, which runs after Key's constructor.
 */
package com.belvanix.tallyinenglish;

/**
 * The page viewer on the interview questions.
 */
public class Interview extends Key {
    {
        url = "file:///android_asset/english/interview.html";
    }
}
