package com.yl.lovestudy.evaluation.event;

/**
 * The steps of a voice message: the talk button pressed (START), moved (MOVE) and let go (STOP),
 * and the recogniser's partial RESULT and END.
 */
public enum ActionType {
    START, MOVE, STOP, RESULT, END
}
