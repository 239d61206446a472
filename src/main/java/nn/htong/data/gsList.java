package nn.htong.data;

import java.util.ArrayList;

import nn.com.gsInf;

/**
 * A list of carriers.
 */
public class gsList extends ArrayList<gsInf> {
}
