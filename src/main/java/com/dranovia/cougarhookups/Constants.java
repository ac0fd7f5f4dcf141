/*
 * An empty final class that cannot be subclassed and holds no constants.
 */
package com.dranovia.cougarhookups;

public final class Constants {

}
