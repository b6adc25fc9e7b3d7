/*
 * Persists the static settings in ClarityConfig plus ClarityMod.modEnabled as a key-value
 * properties file in the loader's config directory. saveConfig copies each field into one shared
 * Properties object and writes it out, and loadConfig reads the file back into that object and
 * parses each key into its field. A missing key falls back to a built-in default, and a missing
 * file is created from the current values. loadConfig runs at client startup, and saveConfig runs
 * when the settings screen saves.
 */
package com.zenrozo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

public class ConfigManager {
    // Arquivo de configuração.
    private static final File CONFIG_FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(), "clarity.properties");
    
     // Objeto "Properties" (leve, simples, usado para chave-valor).
    private static final Properties properties = new Properties();

    // Salva as configurações atuais em um arquivo.
    public static void saveConfig() {
        // Every value is stored as text; scale keeps its double form, so 1.25 is written as
        // "1.25".
        properties.setProperty("hudX", String.valueOf(ClarityConfig.hudX));
        properties.setProperty("hudY", String.valueOf(ClarityConfig.hudY));
        properties.setProperty("scale", String.valueOf(ClarityConfig.scale));
        properties.setProperty("backgroundOpacity", String.valueOf(ClarityConfig.backgroundOpacity));
        properties.setProperty("showAmplifier", String.valueOf(ClarityConfig.showAmplifier));
        properties.setProperty("iconOnRight", String.valueOf(ClarityConfig.iconOnRight));

        // Colors are written as given; the settings screen strips any '#' before they get here.
        properties.setProperty("colorNormal", ClarityConfig.colorNormal);
        properties.setProperty("colorWarn1", ClarityConfig.colorWarn1);
        properties.setProperty("colorWarn2", ClarityConfig.colorWarn2);
        properties.setProperty("warn1Enabled", String.valueOf(ClarityConfig.warn1Enabled));
        properties.setProperty("warn2Enabled", String.valueOf(ClarityConfig.warn2Enabled));
        
        properties.setProperty("warn1Threshold", String.valueOf(ClarityConfig.warn1Threshold));
        properties.setProperty("warn2Threshold", String.valueOf(ClarityConfig.warn2Threshold));

        properties.setProperty("modEnabled", String.valueOf(ClarityMod.modEnabled));

        // The stream replaces the whole file, so the file always holds exactly the keys set above.
        try (FileOutputStream fos = new FileOutputStream(CONFIG_FILE)) {
            properties.store(fos, "Clarity Mod Settings");
        } catch (IOException e) {
            // A write failure is only printed; the in-memory fields stay as they are.
            e.printStackTrace(); // Em caso de falha, mostra o erro.
        }
    }

    // Carrega as configurações do arquivo (se existir), ou salva automaticamente.
    public static void loadConfig() {
        if (CONFIG_FILE.exists()) {
            try (FileInputStream fis = new FileInputStream(CONFIG_FILE)) {
                // Loading adds to the entries already in the shared object, and keys read from the
                // file replace them.
                properties.load(fis);

                // A missing key takes the default shown, so a file without hudX gives 4; a present
                // but non-numeric value throws instead.
                ClarityConfig.hudX = Integer.parseInt(properties.getProperty("hudX", "4"));
                ClarityConfig.hudY = Integer.parseInt(properties.getProperty("hudY", "4"));
                ClarityConfig.scale = Double.parseDouble(properties.getProperty("scale", "1.0"));
                ClarityConfig.backgroundOpacity = Integer.parseInt(properties.getProperty("backgroundOpacity", "128"));
                // parseBoolean gives true only for "true" in any letter case; any other text, such
                // as "yes", gives false.
                ClarityConfig.showAmplifier = Boolean.parseBoolean(properties.getProperty("showAmplifier", "true"));
                ClarityConfig.iconOnRight = Boolean.parseBoolean(properties.getProperty("iconOnRight", "false"));

                // Color strings are taken without any check of their format.
                ClarityConfig.colorNormal = properties.getProperty("colorNormal", "FFFFFF");
                ClarityConfig.colorWarn1 = properties.getProperty("colorWarn1", "FFA500");
                ClarityConfig.colorWarn2 = properties.getProperty("colorWarn2", "FF0000");
                ClarityConfig.warn1Enabled = Boolean.parseBoolean(properties.getProperty("warn1Enabled", "true"));
                ClarityConfig.warn2Enabled = Boolean.parseBoolean(properties.getProperty("warn2Enabled", "true"));

                ClarityConfig.warn1Threshold = Integer.parseInt(properties.getProperty("warn1Threshold", "30"));
                ClarityConfig.warn2Threshold = Integer.parseInt(properties.getProperty("warn2Threshold", "10"));


                ClarityMod.modEnabled = Boolean.parseBoolean(properties.getProperty("modEnabled", "true"));
            } catch (IOException | NumberFormatException e) {
                // Parsing only starts after the load succeeds, so a read failure leaves every
                // field unchanged. A value that is not a number stops the parsing there, and it
                // and the fields after it keep their current values.
                e.printStackTrace();
            }
        } else {
            // With no file yet, the current field values are written; at startup these are still
            // the initial field values.
            saveConfig();
        }
    }
}
