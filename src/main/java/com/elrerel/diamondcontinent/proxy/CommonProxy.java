/*
 * Lifecycle hooks with empty bodies; ClientProxy overrides preInit.
 */
package com.elrerel.diamondcontinent.proxy;

public class CommonProxy {
    public void preInit() {}
    public void init() {}
    public void postInit() {}
}
