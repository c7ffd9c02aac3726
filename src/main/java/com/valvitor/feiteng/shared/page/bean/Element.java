package com.valvitor.feiteng.shared.page.bean;

/**
 * One element of a custom (store) page.
 */
public class Element {
}
