// Stand-in for the Fuse ad SDK's message callback: nothing to implement.
package com.fusepowered.util;

public interface FuseMessageCallback {
}
