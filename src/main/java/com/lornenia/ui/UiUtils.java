/*
 * Declares an empty final utility class with no members.
 */
package com.lornenia.ui;

public final class UiUtils {}
