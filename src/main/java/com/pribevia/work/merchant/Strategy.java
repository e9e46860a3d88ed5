/*
 * Generic serializable interface whose strategy method maps any number of T values to an I.
 */
package com.pribevia.work.merchant;

import java.io.Serializable;

/**
 * 策略模式
 */
public interface Strategy <I, T> extends Serializable {
    I strategy( T... t);
}
