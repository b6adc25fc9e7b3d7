/*
 * Hands Mod Menu a factory building the settings screen, with the calling screen as parent.
 */
package com.zenrozo;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ClarityModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> ClarityConfig.createConfigScreen(parent);
    }
}
