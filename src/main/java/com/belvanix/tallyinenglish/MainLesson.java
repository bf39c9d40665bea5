package com.belvanix.tallyinenglish;

/**
 * The page viewer on the lessons, Key's default page.
 */
public class MainLesson extends Key {
}
