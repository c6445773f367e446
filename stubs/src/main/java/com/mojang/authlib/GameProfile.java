// Stand-in for Mojang's authlib, which a server holds and Maven Central does not serve: the members that HeadDataBase calls.
package com.mojang.authlib;

import com.mojang.authlib.properties.PropertyMap;

import java.util.UUID;

/**
 * Unlike authlib, which rejects a profile with neither id nor name, this constructor accepts any
 * arguments.
 */
public class GameProfile {
    private final PropertyMap properties = new PropertyMap();

    /** A real profile holds its id and name; the stand-in's heads only need the properties. */
    public GameProfile(UUID id, String name) {
    }

    public PropertyMap getProperties() {
        return properties;
    }
}
