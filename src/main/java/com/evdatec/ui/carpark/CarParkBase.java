/*
 * Empty abstract class with no members, so subclasses inherit nothing from it.
 */
package com.evdatec.ui.carpark;

public abstract class CarParkBase {
}
