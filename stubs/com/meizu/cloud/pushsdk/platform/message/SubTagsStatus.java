// Stand-in for Meizu push SubTagsStatus (com.meizu.cloud.pushsdk): the tags subscribed on the device.
package com.meizu.cloud.pushsdk.platform.message;

import java.util.ArrayList;
import java.util.List;

public class SubTagsStatus {

    private final List<Tag> tagList = new ArrayList<>();

    public SubTagsStatus(List<String> names) {
        for (String name : names) tagList.add(new Tag(name));
    }

    public List<Tag> getTagList() {
        return tagList;
    }

    @Override
    public String toString() {
        return "SubTagsStatus{tagList=" + tagList + '}';
    }

    public static class Tag {

        private final String tagName;

        Tag(String tagName) {
            this.tagName = tagName;
        }

        public String getTagName() {
            return tagName;
        }

        @Override
        public String toString() {
            return tagName;
        }
    }
}
