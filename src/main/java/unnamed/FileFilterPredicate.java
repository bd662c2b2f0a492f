/*
 * Predicate over IOFileFilter instances that holds when a filter accepts the captured directory
 * and name, so a group of filters can be tested against one file.
 */
package unnamed;

import java.io.File;
import java.util.function.Predicate;

import org.apache.commons.io.filefilter.IOFileFilter;

public final class FileFilterPredicate implements Predicate {
   public final int kind;
   public final File directory;
   public final String name;

   public FileFilterPredicate(File directory, int kind, String name) {
      this.kind = kind;
      this.directory = directory;
      this.name = name;
   }

   @Override
   public final boolean test(Object candidate) {
      switch (this.kind) {
         case 0:
            {
               String name = this.name;
               return ((IOFileFilter) candidate).accept(this.directory, name);
            }
         default:
            {
               String name = this.name;
               return ((IOFileFilter) candidate).accept(this.directory, name);
            }
      }
   }
}
