package com.yl.lovestudy.bean;

/**
 * A column shown as a button at the top of the home page (the "absolute" list of MainMenuResult):
 * it opens as its column does.
 */
public class TopMenu extends MainMenu {
}
