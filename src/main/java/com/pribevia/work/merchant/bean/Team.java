/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.pribevia.work.merchant.bean;

public class Team {

}
