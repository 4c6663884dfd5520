/*
 * Declares an empty public class with no fields or methods.
 */
package com.dornelix.niglostudio.world;

public class DistantIslandsHandler {}
