/*
 * Holds the schema version range a migration covers; subclasses apply the change in migrate.
 */
package app.migration;

abstract public class DatabaseMigration {
    public final int startVersion, endVersion ;

    public DatabaseMigration(int startVersion, int endVersion) {

        this.startVersion = startVersion ;
        this.endVersion = endVersion ;
    }

    abstract public void migrate(database.SqlDatabase database) ;
}
