package com.lornenia.listener;

/**
 * Marks a page that loads its data only once it is shown.
 */
public interface LazyLoadable {
}
