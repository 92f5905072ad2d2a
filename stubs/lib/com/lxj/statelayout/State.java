// Stand-in for StateLayout 1.x (com.lxj.statelayout.State).
package com.lxj.statelayout;

public enum State { None, Loading, Content, Empty, Error }
