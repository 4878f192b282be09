/*
 * Declares an empty GameActivity class with no members and no supertype.
 */
package cn.callazo.jucat.app.activity

class GameActivity
