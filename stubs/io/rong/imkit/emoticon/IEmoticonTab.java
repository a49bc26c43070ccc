package io.rong.imkit.emoticon;

/**
 * Stand-in for RongCloud IMKit's io.rong.imkit.emoticon.IEmoticonTab: a page of the emoticon
 * board. The project only passes the module's list of tabs on, so the type has no members here.
 */
public interface IEmoticonTab {
}
