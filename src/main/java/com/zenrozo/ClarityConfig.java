package com.zenrozo;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;

/**
 * Holds every HUD setting as mutable static fields. They are read at render time, written by this
 * screen's save consumers and by dragging in HudMoveScreen, and persisted by ConfigManager.
 */
public class ClarityConfig {

    /**
     * The config screen limits X and Y to 0-3000. Dragging in HudMoveScreen and loading from the
     * file set them with no limit.
     */
    public static int hudX = 4; // Posição inicial (esquerda) da HUD em pixels.
    public static int hudY = 4; // Posição inicial (topo) da HUD em pixels.
    /**
     * Stored as a factor, but edited on screen as a whole percent. For example, 1.25 shows as 125
     * and saves back as 1.25. It is rounded to the nearest percent, so 1.257 shows as 126 and is
     * saved as 1.26.
     */
    public static double scale = 1.0; // Escala inicial da HUD (100% = 1.0).
    /**
     * Only the config screen enforces the 0-255 range. A value loaded from the file is used as
     * written.
     */
    public static int backgroundOpacity = 128; // Opacidade do fundo da HUD (0-255).
    public static boolean showAmplifier = true; // Se mostra o nível de amplificação (ex: II, III).
    public static boolean iconOnRight = false; // Se o ícone do efeito deve aparecer à direita do texto.

    /**
     * Colors are kept as six hex digits without '#'. The screen strips every '#' on save, but
     * nothing checks that the rest is valid hex. Values loaded from the file are used unchanged.
     */
    public static String colorNormal  = "FFFFFF"; // Cor do texto normal (hex).
    public static String colorWarn1   = "FFA500"; // Cor do texto de aviso 1 (laranja).
    public static String colorWarn2   = "FF0000"; // Cor do texto de aviso 2 (vermelho).
    public static boolean warn1Enabled = true;    // Se o aviso 1 está ativo.
    public static boolean warn2Enabled = true;    // Se o aviso 2 está ativo.
    /**
     * The screen limits both thresholds to 1-600 seconds. Nothing here keeps the first threshold
     * above the second.
     */
    public static int warn1Threshold   = 30;      // Tempo (em segundos) para o estado de "Aviso 1".
    public static int warn2Threshold   = 10;      // Tempo (em segundos) para o estado de "Aviso 2".

    // Método que constrói a tela de configuração do mod usando a biblioteca Cloth Config.
    public static Screen createConfigScreen(Screen parent) {
        // Saving runs ConfigManager.saveConfig, which writes all fields of this class plus
        // ClarityMod.modEnabled.
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.literal("Clarity Config"))
                .setSavingRunnable(ConfigManager::saveConfig); // Ação ao salvar é chamar o método de persistência.

        // Obtém ou cria a categoria "General" onde as configs serão listadas.
        ConfigCategory general = builder.getOrCreateCategory(Component.literal("General"));

        // Opção para ativar/desativar o mod.
        general.addEntry(builder.entryBuilder()
                .startBooleanToggle(Component.literal("Enable Mod"), ClarityMod.modEnabled)
                .setDefaultValue(true)
                .setSaveConsumer((newValue) -> ClarityMod.modEnabled = newValue)
                .build()
        );

        // Link clicável para mover a HUD, só disponível dentro de um mundo.
        if (Minecraft.getInstance().level != null) {
            // The command string must match the literal registered in ClarityMod, or clicking the
            // link does nothing useful.
            Component clickable = Component.literal("§b§lMove Clarity HUD")
                    .withStyle(style -> style.withUnderlined(true)
                            .withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/clarity_hud_move")));
            // This entry is display only. It has no save consumer, so nothing from it is
            // persisted.
            general.addEntry(builder.entryBuilder()
                    .startTextDescription(clickable)
                    .setTooltip(Component.literal("Click to open a screen where you can drag the HUD to your desired position."))
                    .build()
            );
        }

        // Posição X da HUD (valor inteiro).
        general.addEntry(builder.entryBuilder()
                .startIntField(Component.literal("HUD X"), hudX)
                .setDefaultValue(4)
                .setMin(0).setMax(3000)
                .setSaveConsumer(newValue -> hudX = newValue)
                .build()
        );

        // Posição Y da HUD.
        general.addEntry(builder.entryBuilder()
                .startIntField(Component.literal("HUD Y"), hudY)
                .setDefaultValue(4)
                .setMin(0).setMax(3000)
                .setSaveConsumer(newValue -> hudY = newValue)
                .build()
        );

        // Escala da HUD em porcentagem (de 10% a 400%).
        general.addEntry(builder.entryBuilder()
                .startLongField(Component.literal("Scale (%)"), Math.round(scale * 100))
                .setDefaultValue(100L)
                .setMin(10L).setMax(400L)
                .setSaveConsumer(newValue -> scale = newValue / 100.0)
                .build()
        );

        // Opacidade do fundo da HUD (0-255).
        general.addEntry(builder.entryBuilder()
                .startIntField(Component.literal("Background Opacity (0-255)"), backgroundOpacity)
                .setDefaultValue(128)
                .setMin(0).setMax(255)
                .setSaveConsumer(val -> backgroundOpacity = val)
                .build()
        );

        // Se o número de amplificação (ex: "II") deve ser exibido.
        general.addEntry(builder.entryBuilder()
                .startBooleanToggle(Component.literal("Show Amplifier Numeral"), showAmplifier)
                .setDefaultValue(true)
                .setSaveConsumer(newVal -> showAmplifier = newVal)
                .build()
        );

        // Se o ícone do efeito deve estar no lado direito do texto.
        general.addEntry(builder.entryBuilder()
                .startBooleanToggle(Component.literal("Icon on Right"), iconOnRight)
                .setDefaultValue(false)
                .setSaveConsumer(val -> iconOnRight = val)
                .build()
        );

        // Agora vamos criar uma categoria só para os avisos e cores.
        // Neste caso, "Warnings & Colors" será uma aba separada na interface.
        ConfigCategory warnCat = builder.getOrCreateCategory(Component.literal("Warnings & Colors"));
    
        // Entries appear in the order they are added, so each warning's toggle, threshold and
        // color stay grouped.
        warnCat.addEntry(builder.entryBuilder()
                .startBooleanToggle(Component.literal("Enable First Warning"), warn1Enabled)
                .setDefaultValue(true)
                .setSaveConsumer(val -> warn1Enabled = val)
                .build()
        );
    
        warnCat.addEntry(builder.entryBuilder()
                .startIntField(Component.literal("First Warning Threshold (sec)"), warn1Threshold)
                .setDefaultValue(30)
                .setMin(1).setMax(600)
                .setSaveConsumer(val -> warn1Threshold = val)
                .build()
        );
    
        // Any '#' is removed on save, so "#FFA500" is stored as "FFA500".
        warnCat.addEntry(builder.entryBuilder()
                .startTextField(Component.literal("First Warning Color (hex, RRGGBB)"), colorWarn1)
                .setDefaultValue("FFA500")
                .setSaveConsumer(val -> colorWarn1 = val.replace("#", ""))
                .build()
        );
    
        warnCat.addEntry(builder.entryBuilder()
                .startBooleanToggle(Component.literal("Enable Second Warning"), warn2Enabled)
                .setDefaultValue(true)
                .setSaveConsumer(val -> warn2Enabled = val)
                .build()
        );
    
        warnCat.addEntry(builder.entryBuilder()
                .startIntField(Component.literal("Second Warning Threshold (sec)"), warn2Threshold)
                .setDefaultValue(10)
                .setMin(1).setMax(600)
                .setSaveConsumer(val -> warn2Threshold = val)
                .build()
        );
    
        warnCat.addEntry(builder.entryBuilder()
                .startTextField(Component.literal("Second Warning Color (hex, RRGGBB)"), colorWarn2)
                .setDefaultValue("FF0000")
                .setSaveConsumer(val -> colorWarn2 = val.replace("#", ""))
                .build()
        );
    
        warnCat.addEntry(builder.entryBuilder()
                .startTextField(Component.literal("Normal Color (hex, RRGGBB)"), colorNormal)
                .setDefaultValue("FFFFFF")
                .setSaveConsumer(val -> colorNormal = val.replace("#", ""))
                .build()
        );

        // A fresh screen is built on every call, so each field starts from the current static
        // value.
        return builder.build();
    }
}
