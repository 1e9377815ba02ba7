/* Stand-in for the game-SDK framework that loads the adapter: only the members that are called. */
package com.torvaren.apiadapter;

public interface ISdkAdapter {
}
