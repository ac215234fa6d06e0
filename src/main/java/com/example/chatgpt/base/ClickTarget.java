/*
 * Empty marker type; DialogClickListener keeps its target as one and casts it back.
 */
package com.example.chatgpt.base;

public interface ClickTarget {
}
