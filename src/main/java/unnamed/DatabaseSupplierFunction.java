/*
 * Supplies one of three DAOs from the object descriptions database through a no-argument function,
 * with the kind fixed by the variant index given at construction.
 */
package unnamed;

import com.sollazo.mobileobservatorypro.data.local.database.ObjectDescriptionsDatabase_Impl;

public final class DatabaseSupplierFunction implements kotlin.jvm.functions.Function0 {

    public final int variant;
    public final ObjectDescriptionsDatabase_Impl database;

    public DatabaseSupplierFunction(ObjectDescriptionsDatabase_Impl objectDescriptionsDatabase_Impl, int i) {
        this.variant = i;
        this.database = objectDescriptionsDatabase_Impl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        ObjectDescriptionsDatabase_Impl objectDescriptionsDatabase_Impl = this.database;
        // Variant 0 gives the descriptions DAO, 1 the translations DAO, and any other value the
        // metadata DAO, each through the static create method on the held database.
        switch (i) {
            case 0:
                return ObjectDescriptionsDatabase_Impl.createDescriptionsDao(objectDescriptionsDatabase_Impl);
            case 1:
                return ObjectDescriptionsDatabase_Impl.createTranslationsDao(objectDescriptionsDatabase_Impl);
            default:
                return ObjectDescriptionsDatabase_Impl.createMetadataDao(objectDescriptionsDatabase_Impl);
        }
    }
}
