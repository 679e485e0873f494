package com.yl.lovestudy.rx.porxy;

/**
 * Contract with one method, exitLogin, for implementers to define logout behaviour.
 */
public interface IGlobalManager {

    void exitLogin();
}
