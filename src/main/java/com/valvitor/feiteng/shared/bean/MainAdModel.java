/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.valvitor.feiteng.shared.bean;

public class MainAdModel {
}
