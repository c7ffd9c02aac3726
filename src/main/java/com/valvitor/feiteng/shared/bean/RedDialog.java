/*
 * Holds only redEnvelopeNum, an int.
 */
package com.valvitor.feiteng.shared.bean;

public class RedDialog {
    public int redEnvelopeNum;
}
