package com.quatevex.common.View;

/**
 * The side a row of a flow layout starts from.
 */
public enum Alignment {
    LEFT, RIGHT
}
