// Stand-in for Jumble's IChannel (not served by any registry): a voice channel.
package com.morlunk.jumble.model;

public interface IChannel {
}
