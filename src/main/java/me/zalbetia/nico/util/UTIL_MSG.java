package me.zalbetia.nico.util;

/**
 * Constructed by MAIN_MAIN.onEnable; it holds nothing yet.
 */
public class UTIL_MSG {

}
