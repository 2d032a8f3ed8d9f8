/*
 * Holds one ProviderFindFile, created when the class loads and shared by every caller.
 */
package garvidor.companyapp.training.Component;

public class Global {
    private static final ProviderFindFile providerFindFile = new ProviderFindFile();

    public static ProviderFindFile getProviderFindFile() {
        return providerFindFile;
    }
}
