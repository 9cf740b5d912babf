/*
 * A one-method contract for sending a scrolled view back to its start.
 */
package com.lornenia.component;

public interface ScrollToTopListener {
	void backToTop();
}
