/*
 * Loads the localized strings for one language tag from four text files into static arrays, and
 * fills placeholders in game messages. messages.txt and falas.txt each have "[tag]" section
 * headers followed by "key=value" lines, and only the values are kept, in order. desc.txt uses the
 * same layout, with values of the form "long|short". actions.txt instead holds one "tag=a,b,c"
 * line. m_load must run before m_prepareText, since it reads m_shortDesc.
 */
package com.selratec.alcatraz;

class c_Texts {

    // Each stage only runs if the previous file had at least one line
    public static int m_load(String t_lang) {
        String[] t_lines=bb_std_lang.emptyStringArray;
        String[] t_msgParts=bb_std_lang.emptyStringArray;
        String t_str="";
        int t_fr=0;
        int t_alines=0;
        int t_done=0;
        int t_lang2=0;
        // Stage 1: each value in the language's section goes into m_messages in file order,
        // starting at index 0.
        t_lines=bb_std_lang.split(bb_app.g_LoadString("messages.txt"),"\n");
        if(bb_std_lang.length(t_lines) >= 1) {
            t_fr = 0;
            t_done = 0;
            t_lang2 = 0;
            t_alines = 0;
            while(t_done == 0) {
                // Only the first 4 characters are compared, so a two-character tag such as "en"
                // matches "[en]" even with trailing text or a carriage return. Lines shorter than
                // 4 characters are skipped both inside and outside the section.
                if(t_lines[t_fr].length() >= 4) {
                    if(bb_igfunctions.g_Left(t_lines[t_fr],4).compareTo("[" + t_lang + "]") == 0)
                        t_lang2 = 1;
                    else if(t_lang2 == 1) {
                        if(t_lines[t_fr].length() > 1) {
                            if(bb_igfunctions.g_Left(t_lines[t_fr],1).compareTo("[") == 0)
                                t_done = 1;
                            else {
                                // Only the piece after the first "=" is kept, so "5=Open door"
                                // stores "Open door". A value that itself contains "=" is cut at
                                // that sign, and a line with no "=" fails on index 1.
                                t_msgParts=bb_std_lang.split(t_lines[t_fr],"=");
                                // Writes into m_messages by index, so the array must exist and be
                                // long enough before m_load runs.
                                m_messages[t_alines] = t_msgParts[1];
                                t_alines += 1;
                            }
                        }
                    }
                }
                t_fr += 1;
                if(t_fr > bb_std_lang.length(t_lines) - 1)
                    t_done = 1;
            }
            // Reaching the end of the file, or the next "[" header, without a matching header
            // reports an error through bb_std_lang.error.
            if(t_lang2 == 0)
                bb_std_lang.error("Messages for language [" + t_lang + "] not found!");
            t_str=bb_app.g_LoadString("desc.txt");
            t_lines=bb_std_lang.split(t_str,"\n");
            if(bb_std_lang.length(t_lines) >= 1) {
                t_fr = 0;
                t_done = 0;
                t_lang2 = 0;
                // Descriptions start at index 1, so an object's m_shortDesc of n refers to the
                // n-th line in the section, and slot 0 stays unset.
                t_alines = 1;
                while(t_done == 0) {
                    if(t_lines[t_fr].length() >= 4) {
                        if(bb_igfunctions.g_Left(t_lines[t_fr],4).compareTo("[" + t_lang + "]") == 0)
                            t_lang2 = 1;
                        else if(t_lang2 == 1) {
                            if(t_lines[t_fr].length() > 1) {
                                if(bb_igfunctions.g_Left(t_lines[t_fr],1).compareTo("[") == 0)
                                    t_done = 1;
                                else {
                                    t_msgParts=bb_std_lang.split(t_lines[t_fr],"=");
                                    // "Rusty key|key" stores "Rusty key" in m_desc and "key" in
                                    // m_shortDesc; a value without "|" fails on index 1.
                                    String[] t_msgParts2=bb_std_lang.split(t_msgParts[1],"|");
                                    m_desc[t_alines] = t_msgParts2[0];
                                    m_shortDesc[t_alines] = t_msgParts2[1];
                                    t_alines += 1;
                                }
                            }
                        }
                    }
                    t_fr += 1;
                    if(t_fr > bb_std_lang.length(t_lines) - 1)
                        t_done = 1;
                }
                if(t_lang2 == 0)
                    bb_std_lang.error("Descriptions for language " + t_lang + " not found!");
                bb_std_lang.print("actions txt:" + t_str);
                t_str=bb_app.g_LoadString("actions.txt");
                bb_std_lang.print("actions txt:" + t_str);
                t_lines=bb_std_lang.split(t_str,"\n");
                if(bb_std_lang.length(t_lines) >= 1) {
                    t_fr = 0;
                    t_done = 0;
                    t_lang2 = 0;
                    while(t_done == 0) {
                        if(t_lines[t_fr].length() >= 4) {
                            // Actions lines carry no brackets: the first 3 characters must equal
                            // the tag plus "=", as in "en=look,take".
                            if(bb_igfunctions.g_Left(t_lines[t_fr],3).compareTo(t_lang + "=") == 0) {
                                t_lang2 = 1;
                                // g_Mid uses 1-based positions, as in m_prepareText, so position 4
                                // is the first character after the "en=" prefix.
                                String t_line=bb_igfunctions.g_Mid(t_lines[t_fr],4,-1);
                                bb_std_lang.print(t_line);
                                // The scan does not stop at a match, so if several lines carry the
                                // tag, the last one sets m_actions.
                                m_actions= bb_std_lang.split(t_line,",");
                            }
                        }
                        t_fr += 1;
                        if(t_fr > bb_std_lang.length(t_lines) - 1)
                            t_done = 1;
                    }
                    if(t_lang2 == 0)
                        bb_std_lang.error("Commands for language " + t_lang + " Not found!");
                    // Stage 4 fills m_falas from index 0 in the same way as stage 1.
                    t_str=bb_app.g_LoadString("falas.txt");
                    t_lines=bb_std_lang.split(t_str,"\n");
                    if(bb_std_lang.length(t_lines) >= 1) {
                        t_fr = 0;
                        t_done = 0;
                        t_lang2 = 0;
                        t_alines = 0;
                        while(t_done == 0) {
                            if(t_lines[t_fr].length() >= 4) {
                                if(bb_igfunctions.g_Left(t_lines[t_fr],4).compareTo("[" + t_lang + "]") == 0)
                                    t_lang2 = 1;
                                else if(t_lang2 == 1) {
                                    if(t_lines[t_fr].length() > 1) {
                                        if(bb_igfunctions.g_Left(t_lines[t_fr],1).compareTo("[") == 0)
                                            t_done = 1;
                                        else {
                                            t_msgParts=bb_std_lang.split(t_lines[t_fr],"=");
                                            m_falas[t_alines] = t_msgParts[1];
                                            t_alines += 1;
                                        }
                                    }
                                }
                            }
                            t_fr += 1;
                            if(t_fr > bb_std_lang.length(t_lines) - 1)
                                t_done = 1;
                        }
                        if(t_lang2 == 0)
                            bb_std_lang.error("Falas for language " + t_lang + " Not found!");
                    }
                    else
                        bb_std_lang.print("Erro: tamanho das linhas = " + String.valueOf(bb_std_lang.length(t_lines)));
                }
                else
                    bb_std_lang.print("Erro: tamanho das linhas = " + String.valueOf(bb_std_lang.length(t_lines)));
            }
            else
                bb_std_lang.print("Erro: tamanho das linhas = " + String.valueOf(bb_std_lang.length(t_lines)));
        }
        else
            bb_std_lang.print("Erro: tamanho das linhas = " + String.valueOf(bb_std_lang.length(t_lines)));
        return 0;
    }
    static String[] m_desc;
    static String[] m_messages;
    static String[] m_actions;
    static String[] m_shortDesc;
    /**
     * Fills the placeholders for up to two objects from m_shortDesc: %O uppercases the first
     * letter, %o inserts the text unchanged and %v inserts only the first character. A null object
     * leaves its own placeholders untouched.
     */
    public static String m_prepareText(String t_str, c_CObject t_obj1, c_CObject t_obj2)
    {
        String t_tempStr="";
        if(t_obj1 != null) {
            // For a short description of "key", %O1 becomes "Key", %o1 "key" and %v1 "k".
            t_tempStr = bb_igfunctions.g_Left(m_shortDesc[t_obj1.m_shortDesc].toUpperCase(),1) + bb_igfunctions.g_Mid(m_shortDesc[t_obj1.m_shortDesc],2,-1);
            t_str = bb_std_lang.replace(t_str,"%O1",t_tempStr);
            t_str = bb_std_lang.replace(t_str,"%o1",m_shortDesc[t_obj1.m_shortDesc]);
            t_str = bb_std_lang.replace(t_str,"%v1",bb_igfunctions.g_Left(m_shortDesc[t_obj1.m_shortDesc],1));
        }
        if(t_obj2 != null) {
            t_tempStr = bb_igfunctions.g_Left(m_shortDesc[t_obj2.m_shortDesc].toUpperCase(),1) + bb_igfunctions.g_Mid(m_shortDesc[t_obj2.m_shortDesc],2,-1);
            t_str = bb_std_lang.replace(t_str,"%O2",t_tempStr);
            t_str = bb_std_lang.replace(t_str,"%o2",m_shortDesc[t_obj2.m_shortDesc]);
            t_str = bb_std_lang.replace(t_str,"%v2",bb_igfunctions.g_Left(m_shortDesc[t_obj2.m_shortDesc],1));
        }
        return t_str;
    }
    static String[] m_falas;
}
