// Stand-in: lwpsengine's edition flag.
package com.amaxsoftware.lwpsengine;

public enum EWorkType { PRO }
