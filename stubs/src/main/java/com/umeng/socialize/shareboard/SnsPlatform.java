// Stand-in for the Umeng share SDK's SnsPlatform (not served by any registry): the share-board
// entry passed to ShareBoardlistener.onclick.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
