/*
 * Resolves one class file item against a shared ClassConstantPool on each accept call, so one
 * instance can serve as a Consumer over a list of attributes, entries, byte codes or exception
 * table entries. The variant given at construction fixes which cast is applied. Each item must
 * match that cast or accept throws.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.commons.compress.harmony.unpack200.bytecode.Attribute;
import org.apache.commons.compress.harmony.unpack200.bytecode.ByteCode;
import org.apache.commons.compress.harmony.unpack200.bytecode.CPClass;
import org.apache.commons.compress.harmony.unpack200.bytecode.ClassConstantPool;
import org.apache.commons.compress.harmony.unpack200.bytecode.ClassFileEntry;
import org.apache.commons.compress.harmony.unpack200.bytecode.ExceptionTableEntry;

public final class ClassConstantPoolConsumer implements Consumer {
   // Selects which kind of entry is resolved against the pool.
   public final int variant;
   /**
    * The pool every item is resolved against; the same instance is used for every call.
    */
   public final ClassConstantPool pool;

   public ClassConstantPoolConsumer(ClassConstantPool pool, int variant) {
      this.variant = variant;
      this.pool = pool;
   }

   public final void accept(Object item) {
      int variant = this.variant;
      ClassConstantPool pool = this.pool;
      switch (variant) {
         case 0:
            ((Attribute)item).resolve(pool);
            break;
         case 1:
            ClassFileEntry entry = (ClassFileEntry)item;
            // Touching the pool first makes a null pool fail here, before the entry is resolved.
            pool.getClass();
            entry.resolve(pool);
            break;
         case 2:
            ClassFileEntry otherEntry = (ClassFileEntry)item;
            pool.getClass();
            otherEntry.resolve(pool);
            break;
         case 3:
            ((Attribute)item).resolve(pool);
            break;
         case 4:
            ((ByteCode)item).resolve(pool);
            break;
         default:
            // Any variant above 4 treats the item as an exception table entry and fills in its
            // catch type index.
            ExceptionTableEntry tableEntry = (ExceptionTableEntry)item;
            CPClass catchType = tableEntry.catchType;
            // A missing catch type gets index 0, which in the class file format marks a handler
            // that catches every exception.
            if (catchType == null) {
               tableEntry.catchTypeIndex = 0;
               return;
            }

            // The catch class is resolved against the pool first; then its position from indexOf
            // is stored as the handler's catch type index.
            catchType.resolve(pool);
            tableEntry.catchTypeIndex = pool.indexOf(catchType);
            return;
      }

   }
}
