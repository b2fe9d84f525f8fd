package app.content;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** Stand-in for the content-type wrapper of Compose foundation's LazyListScope.items(List) under the invented name: no content type. */
public class ContentTypes implements Function1<Object, Object> {
    public ContentTypes(int unused, List<?> items) {
    }

    @Override
    public Object invoke(Object index) {
        return null;
    }
}
