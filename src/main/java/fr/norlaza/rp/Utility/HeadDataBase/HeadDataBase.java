/*
 * Builds a player-head item showing the skin at a texture URL, by putting a Mojang GameProfile
 * that carries that URL into the skull meta through reflection.
 */
package fr.norlaza.rp.Utility.HeadDataBase;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import fr.norlaza.rp.Utility.ItemVersion.Item;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class HeadDataBase {

    /*
     * Tete de joueur avec la texture de l'url (textures.minecraft.net), donnee par le GameProfile du serveur
     */
    public static ItemStack getSkull(String url) {
        // Index 10 of Item.itemstack() is the head material for the running version; damage 3
        // selects the player head on pre-1.13 servers.
        ItemStack head = new ItemStack(Item.itemstack().get(10), 1, (short) 3);
        SkullMeta headMeta = (SkullMeta) head.getItemMeta();

        // Deriving the id from the URL bytes gives one URL the same profile id every time.
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(url.getBytes(StandardCharsets.UTF_8)), null);
        String texture = "{\"textures\":{\"SKIN\":{\"url\":\"" + url + "\"}}}";
        profile.getProperties().put("textures", new Property("textures", Base64.getEncoder().encodeToString(texture.getBytes(StandardCharsets.UTF_8))));

        try {
            // Works only if the meta's class declares a field named profile; otherwise the trace
            // is printed and the head is returned without the texture.
            Field profileField = headMeta.getClass().getDeclaredField("profile");
            profileField.setAccessible(true);
            profileField.set(headMeta, profile);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        head.setItemMeta(headMeta);
        return head;
    }
}
