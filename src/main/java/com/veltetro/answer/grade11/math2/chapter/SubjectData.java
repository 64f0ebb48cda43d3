package com.veltetro.answer.grade11.math2.chapter;

/**
 * One entry of a chapter list: the address of a page image and the label shown under it.
 */
public class SubjectData {
    final String image;
    final String label;

    public SubjectData(String image, String label) {
        this.image = image;
        this.label = label;
    }
}
