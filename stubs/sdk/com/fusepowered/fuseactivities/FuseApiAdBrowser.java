// Stand-in for the Fuse ad SDK's ad browser: nothing is shown.
package com.fusepowered.fuseactivities;

public class FuseApiAdBrowser {
}
