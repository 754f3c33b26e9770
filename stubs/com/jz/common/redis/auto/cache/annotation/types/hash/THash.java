// Stand-in for the THash annotation of the maker's Redis cache library, which no registry serves:
// it only declares the member that this project sets; nothing here caches.
package com.jz.common.redis.auto.cache.annotation.types.hash;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface THash {

	int keyArgsIndex();

}
