// Stand-in for the THashCache annotation of the maker's Redis cache library, which no registry
// serves: it only declares the members that this project sets; nothing here caches.
package com.jz.common.redis.auto.cache.annotation.definition;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface THashCache {

	Class<?> clazz();

	String keyFieldName();

	String keyPrefix();

}
