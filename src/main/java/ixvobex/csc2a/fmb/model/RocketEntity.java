/*
 * Declares a public class with no fields or methods.
 */
package ixvobex.csc2a.fmb.model;

public class RocketEntity
{
}
