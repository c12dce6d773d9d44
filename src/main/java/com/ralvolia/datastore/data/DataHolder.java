/*
 * Declares an empty abstract base class with no fields or methods.
 */
package com.ralvolia.datastore.data;

public abstract class DataHolder{

}
